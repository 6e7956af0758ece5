/*
 * One-constant enum, so every record carries the type SAVE.
 */
package com.welvelix.photoeditor.ai.analyze.types;

/**
 * What an analyzed image is recorded for.
 */
public enum RecordTypes {
    SAVE
}
