/*
 * Mutable fields for a Cue; build snapshots them and can be called again.
 */
package cue;

public class CueBuilder {
    public CharSequence text;
    public String vertical, line, position, size, align;

    public Cue build() {
        return new Cue(this);
    }
}
