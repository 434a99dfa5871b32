package com.pelreria.pdfscanner.models;

/**
 * One row of the database. As a group (table alldocs) it fills the group_* fields; as a page of a
 * group table it fills id, group_doc_name and group_doc_img. An empty group_first_img marks a
 * folder.
 */
public class DBModel {
    public int id;
    public String group_name = "";
    public String group_date = "";
    public String group_first_img = "";
    public String group_doc_name = "";
    public String group_doc_img = "";
}
