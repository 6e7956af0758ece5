/*
 * Holds a data model and a listener for it in two mutable fields.
 */
package app.log2;

import data.DataModel;

public final class DataHolder {
    public DataModel model;
    public DataModel.Listener modelListener;
}
