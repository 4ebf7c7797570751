package app.util.function;

import androidx.annotation.Nullable;

public interface BiFunctionWithNullable<TInput, TResult> {
    /**
     * The result may be null and has the first argument's type.
     */
    @Nullable TInput apply(TInput t1, TResult t2);
}
