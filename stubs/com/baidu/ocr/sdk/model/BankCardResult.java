/*
 * Stand-in for Baidu OCR's BankCardResult (not served by any registry here). This project only holds it
 * (Person/PayMethod/BankCardHolder) and reads none of its members, so it carries none.
 */
package com.baidu.ocr.sdk.model;

public class BankCardResult {
}
