package collect;

import java.util.Comparator;

public interface Comparison<T> extends Comparator<T> {
}
