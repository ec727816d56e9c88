/*
 * Carries the single file path name string returned after an upload, plus the inherited error
 * fields.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class FileUploadResultBean extends BaseBean {

    private String filePathName;

    public String getFilePathName() {
        return filePathName;
    }
}
