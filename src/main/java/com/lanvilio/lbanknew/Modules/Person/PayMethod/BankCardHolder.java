/*
 * Holds one mutable BankCardResult from the Baidu OCR SDK, so a scanned card result can be passed
 * along and replaced.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import com.baidu.ocr.sdk.model.BankCardResult;

public class BankCardHolder {

    BankCardResult result;

    public BankCardHolder(BankCardResult result) {
        this.result = result;
    }

    public BankCardResult getResult() {
        return result;
    }

    public void setResult(BankCardResult result) {
        this.result = result;
    }
}
