// Stand-in for Minecraft's HolderSet (intermediary class_6885): a set of holders, e.g. a tag's contents.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public interface class_6885<T> {
    // Named holder set: the holders bound to one tag.
    final class class_6888<T> implements class_6885<T> {
        private final class_6862<T> key;
        private final List<class_6880<T>> contents;

        public class_6888(class_6862<T> key, List<class_6880<T>> contents) {
            this.key = key;
            this.contents = contents;
        }

        public Stream<class_6880<T>> method_40239() {
            return contents.stream();
        }
    }
}
