/*
 * Three plain constants with no fields; their declared order fixes their ordinals.
 */
package com.welvelix.photoeditor.common.apptype;

/**
 * Which of the editor's product variants is running; screens change their theme and tools by it.
 */
public enum AppType {
    PhotoArt,
    CollageArt,
    CollagePro
}
