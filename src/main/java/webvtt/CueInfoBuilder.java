/*
 * Cue builder that hands itself back typed as its CueBuilder base.
 */
package webvtt;

import cue.CueBuilder;

public class CueInfoBuilder extends CueBuilder {
    public CueBuilder toCueBuilder() {
        return this;
    }
}
