package app.base;

import androidx.annotation.Nullable;

import gd.e_2;

import nd.f0_2;
import nd.f1_2;

public abstract class AbstractDelegate extends f1_2 implements f0_2 {

    /**
     * The argument is ignored; both constructors build the same object.
     */
    public AbstractDelegate(@Nullable e_2 ignored) {
    }

    public AbstractDelegate() {
    }
}
