// Stand-in for media3's Cue (R8 copy): the hand-named cues.CueBundle, as its builder a_2 makes it.
package h1;

import cues.CueBundle;

public class b_2 extends CueBundle {
    b_2(a_2 builder) {
        super(builder.a, builder.c, null, builder.b, builder.d, builder.e, builder.f, builder.g, builder.h,
                a_2.UNSET_INT, a_2.UNSET_FLOAT, builder.i, a_2.UNSET_FLOAT, false, 0xFF000000, builder.j, 0f, 0);
    }
}
