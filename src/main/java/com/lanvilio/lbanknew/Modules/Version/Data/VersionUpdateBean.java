/*
 * Holds a version check result (a version string, description lines, a force flag and a URL),
 * exposed through getters only, with no setters in the class.
 */
package com.lanvilio.lbanknew.Modules.Version.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class VersionUpdateBean extends BaseBean {
    private String version;
    private String[] description;
    private boolean forceVersion;
    private String url;

    public String getVersion() {
        return version;
    }

    public String[] getDescription() {
        return description;
    }

    public boolean isForceVersion() {
        return forceVersion;
    }

    public String getUrl() {
        return url;
    }
}
