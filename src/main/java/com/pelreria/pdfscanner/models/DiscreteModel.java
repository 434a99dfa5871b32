package com.pelreria.pdfscanner.models;

/**
 * One capture mode of the camera screen's mode picker; Name is the label shown.
 */
public class DiscreteModel {
    public String Name;

    public DiscreteModel(String name) {
        Name = name;
    }
}
