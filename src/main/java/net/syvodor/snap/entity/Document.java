/*
 * A plain mutable record; nothing in this code checks its fields.
 */
package net.syvodor.snap.entity;

/**
 * A document made of recognized pages; name is its PDF file name.
 */
public class Document {
    public String id;
    public String name;
    public OcrStatus ocrStatus;
}
