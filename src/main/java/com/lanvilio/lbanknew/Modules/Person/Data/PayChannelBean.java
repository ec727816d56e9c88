/*
 * Adds no members to StatusBean, so it carries only the status value.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

public class PayChannelBean extends StatusBean {
}
