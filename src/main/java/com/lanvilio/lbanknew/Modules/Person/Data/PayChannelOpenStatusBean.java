/*
 * Declares no members beyond what BaseBean provides.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class PayChannelOpenStatusBean extends BaseBean {
}
