/*
 * Lists three enhancement model choices: a default and two advanced variants.
 */
package com.welvelix.photoeditor.ai.enhance.data;

public enum EnhanceModelType {
    Default,
    Advanced_V1,
    Advanced_V2
}
