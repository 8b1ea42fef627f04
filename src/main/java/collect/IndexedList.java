package collect;

import java.util.List;

public interface IndexedList<E> extends List<E> {
}
