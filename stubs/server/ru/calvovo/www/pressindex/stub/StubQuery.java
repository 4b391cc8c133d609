package ru.calvovo.www.pressindex.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: its search query language. Words and "phrases" must all occur
 * (words side by side mean AND), the operator words of the data file's query language (kinds and,
 * or, not) join them, and brackets group. Without exact a word matches any text that contains it
 * (so a stem finds its word forms); with exact only whole words match.
 */
final class StubQuery {

    private final List<String> mTokens = new ArrayList<>();
    private final Map<String, String> mKinds = new HashMap<>();
    private final boolean mExact;
    private int mPosition;

    private StubQuery(String pQuery, List<StubData.Op> pOps, boolean pExact) {
        mExact = pExact;
        for (StubData.Op op : pOps) {
            for (String word : op.ops) {
                mKinds.put(normalize(word), op.kind);
            }
        }
        java.util.regex.Matcher matcher = Pattern.compile("\"[^\"]*\"?|[()]|[^\\s()\"]+").matcher(pQuery);
        while (matcher.find()) {
            mTokens.add(matcher.group());
        }
    }

    /** The test of a text for a query; an empty query lets every text through. */
    static Predicate<String> parse(String pQuery, List<StubData.Op> pOps, boolean pExact) {
        StubQuery query = new StubQuery(pQuery == null ? "" : pQuery, pOps, pExact);
        Predicate<String> test = text -> true;
        while (query.mPosition < query.mTokens.size()) {
            test = test.and(query.or());
        }
        return test;
    }

    static String normalize(String pText) {
        return pText.toLowerCase().replace('ё', 'е');
    }

    private String kind() {
        return mPosition < mTokens.size() ? mKinds.getOrDefault(normalize(mTokens.get(mPosition)), "") : "end";
    }

    private Predicate<String> or() {
        Predicate<String> test = and();
        while (kind().equals("or")) {
            mPosition++;
            test = test.or(and());
        }
        return test;
    }

    private Predicate<String> and() {
        Predicate<String> test = unary();
        while (!kind().equals("or") && !kind().equals("end") && !mTokens.get(mPosition).equals(")")) {
            if (kind().equals("and")) {
                mPosition++;
            }
            test = test.and(unary());
        }
        return test;
    }

    private Predicate<String> unary() {
        if (kind().equals("end")) {
            return text -> true;
        }
        String token = mTokens.get(mPosition++);
        if (mKinds.getOrDefault(normalize(token), "").equals("not")) {
            return unary().negate();
        }
        if (token.equals("(")) {
            Predicate<String> test = or();
            if (!kind().equals("end")) {
                mPosition++;
            }
            return test;
        }
        String term = normalize(token.replace("\"", "").trim());
        if (term.isEmpty() || term.equals(")")) {
            return text -> true;
        }
        Pattern word = Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(term) + "(?![\\p{L}\\p{N}])");
        return mExact ? text -> word.matcher(normalize(text)).find() : text -> normalize(text).contains(term);
    }
}
