/*
 * Holds a mutable list of items and adds no behaviour.
 */
package app.oss.request;

import java.util.ArrayList;

public final class RequestList {
    public ArrayList items;
}
