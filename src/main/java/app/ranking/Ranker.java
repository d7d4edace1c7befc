package app.ranking;

/** Ranks track candidates: each kind of score and candidate orders itself against its own kind. */
public final class Ranker {

    private Ranker() {
    }

    /** A candidate's score; lists of scores are ranked by their largest. */
    public abstract static class Score implements Comparable<Score> {
    }

    /** A candidate ordered by its own preference rule. */
    public abstract static class Candidate implements Comparable<Candidate> {
        public static int compare(Candidate first, Candidate second) {
            return first.compareTo(second);
        }
    }
}
