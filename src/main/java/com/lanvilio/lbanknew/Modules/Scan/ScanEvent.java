/*
 * Holds one string, content, which is fixed at construction and has no setter.
 */
package com.lanvilio.lbanknew.Modules.Scan;

public class ScanEvent {
    private String content;

    public ScanEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
