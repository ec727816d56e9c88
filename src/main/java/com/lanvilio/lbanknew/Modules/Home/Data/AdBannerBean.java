/*
 * Empty subclass of BaseBean that adds no fields or methods.
 */
package com.lanvilio.lbanknew.Modules.Home.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AdBannerBean extends BaseBean {
}
