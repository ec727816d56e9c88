/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.lanvilio.lbanknew.Modules.Exchange.util;

public class ExchangeMarker {
}
