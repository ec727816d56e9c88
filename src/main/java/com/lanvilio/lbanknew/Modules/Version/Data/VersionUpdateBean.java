package com.lanvilio.lbanknew.Modules.Version.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class VersionUpdateBean extends BaseBean {
}
