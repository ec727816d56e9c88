/*
 * Has no fields or methods; only its type carries meaning.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

public class AcceptantInfoEvent {
}
