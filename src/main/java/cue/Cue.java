/*
 * Immutable cue text plus five string layout values, copied from a CueBuilder so later builder
 * changes leave the cue alone.
 */
package cue;

public final class Cue {
    public final CharSequence text;
    public final String vertical, line, position, size, align;

    Cue(CueBuilder b) {
        text = b.text;
        vertical = b.vertical;
        line = b.line;
        position = b.position;
        size = b.size;
        align = b.align;
    }
}
