/*
 * Posted by LoginManager after the account's basic info is stored.
 */
package com.lanvilio.lbanknew.Modules.Login.event;

public class UserBasicInfoEvent {
}
