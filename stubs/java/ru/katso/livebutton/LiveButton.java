// Stand-in for LiveButton, which no registry serves: a plain Button.
package ru.katso.livebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LiveButton extends Button {
    public LiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
