/*
 * Holds five unrelated orderings in one Comparator class, each shared as a static instance and
 * told apart by kind. compare switches on kind and casts both arguments to the type that ordering
 * expects, so a list of the wrong element type fails with ClassCastException.
 */
package app.anr;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.facebook.internal.instrument.InstrumentData;
import app.ranking.Ranker;

public final class SortComparator implements Comparator {
    public static final SortComparator reportOrder = new SortComparator(0);
    public static final SortComparator integerOrder = new SortComparator(1);
    public static final SortComparator listMaxOrder = new SortComparator(2);
    public static final SortComparator itemOrder = new SortComparator(3);
    public static final SortComparator folderOrder = new SortComparator(4);
    /**
     * Fixed at construction; 0 to 3 select their own cases, and 4 or any other value uses the
     * folder ordering in the default branch.
     */
    public final int kind;

    public SortComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = 0;
        switch (i) {
            case 0:
                InstrumentData instrumentSession = (InstrumentData) obj;
                InstrumentData instrumentSession2 = (InstrumentData) obj2;
                // Report order is whatever InstrumentData.compareTo defines; this case adds
                // nothing to it.
                return instrumentSession.compareTo(instrumentSession2);
            case 1:
                // -1 sorts before every other value
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // Example: compare(-1, 5) gives -1, compare(5, -1) gives 1, compare(-1, -1) gives
                // 0, and compare(3, 7) gives 3 - 7 = -4.
                if (num.intValue() == -1) {
                    if (num2.intValue() != -1) {
                        i2 = -1;
                    }
                    return i2;
                } else if (num2.intValue() == -1) {
                    return 1;
                } else {
                    return num.intValue() - num2.intValue();
                }
            case 2:
                // Each list is ranked by its largest Score, and an empty list makes
                // Collections.max throw NoSuchElementException.
                return ((Ranker.Score) Collections.max((List) obj)).compareTo((Ranker.Score) Collections.max((List) obj2));
            case 3:
                return Ranker.Candidate.compare((Ranker.Candidate) obj, (Ranker.Candidate) obj2);
            default:
                // The default branch serves folderOrder and any kind outside 0 to 3.
                LocalMediaFolder localMediaFolder = (LocalMediaFolder) obj;
                LocalMediaFolder localMediaFolder2 = (LocalMediaFolder) obj2;
                // A folder whose data is null ties with every other folder.
                if (!(localMediaFolder.getData() == null || localMediaFolder2.getData() == null)) {
                    // Sorts by folder total in descending order. Example: 7 comes before 3, because
                    // compare(7, 3) returns 1.
                    i2 = Integer.compare(localMediaFolder2.getFolderTotalNum(), localMediaFolder.getFolderTotalNum());
                }
                return i2;
        }
    }
}
