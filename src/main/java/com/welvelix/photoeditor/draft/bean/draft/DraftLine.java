/*
 * One dividing line of a collage layout saved in a draft: start and end points plus the
 * Line.Direction it runs in, all replaceable through setters.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.layout.Line;

@Keep
public class DraftLine {
    private DraftPoint start;
    private DraftPoint end;
    private Line.Direction direction;

    /**
     * The points are kept by reference, so a later change to a DraftPoint's public x or y moves
     * this line too.
     */
    public DraftLine(DraftPoint start, DraftPoint end, Line.Direction direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    public Line.Direction getDirection() {
        return direction;
    }

    public DraftPoint getEnd() {
        return end;
    }

    public DraftPoint getStart() {
        return start;
    }

    public void setDirection(Line.Direction direction) {
        this.direction = direction;
    }

    public void setEnd(DraftPoint end) {
        this.end = end;
    }

    public void setStart(DraftPoint start) {
        this.start = start;
    }
}
