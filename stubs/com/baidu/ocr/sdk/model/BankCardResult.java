/*
 * Stand-in for Baidu OCR's BankCardResult (not served by any registry here): the card number that the stand-in OCR
 * (com.baidu.ocr.sdk.OCR) read, empty when it recognised none. Only what this project reads.
 */
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber;

    public BankCardResult(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
