package webvtt;

import cue.CueBuilder;

public class CueInfoBuilder {
    public CharSequence text;
    public String vertical, line, position, size, align;

    public CueBuilder toCueBuilder() {
        CueBuilder b = new CueBuilder();
        b.text = text;
        b.vertical = vertical;
        b.line = line;
        b.position = position;
        b.size = size;
        b.align = align;
        return b;
    }
}
