package com.lanvilio.lbanknew.Modules.Login.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CheckGoogleBean extends BaseBean {
}
