/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CancleOrderData extends BaseBean {
}
