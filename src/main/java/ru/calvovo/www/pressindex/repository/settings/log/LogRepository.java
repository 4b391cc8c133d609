/*
 * Keeps the error journal as one JSON array string under a single preferences key, behind a lazily
 * created singleton. Each add reads the whole array, puts the new entry at the front and writes
 * everything back.
 */
package ru.calvovo.www.pressindex.repository.settings.log;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.repository.BaseRepository;

/**
 * Журнал ошибок, хранящийся в SharedPreferences списком в JSON, новые записи первыми
 */
public class LogRepository extends BaseRepository {

    private final String PREFS_NAME = "ru.calvovo.www.pressindex.prefs.log";
    private final String LOG = "log";

    private static LogRepository instance;

    private Gson mGson = new Gson();

    private LogRepository() {
        mPrefs = MvdPressindexApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    public static synchronized LogRepository getInstance() {
        if (instance == null) {
            instance = new LogRepository();
        }
        return instance;
    }

    /**
     * Synchronized on the same instance as readLog, so two concurrent adds cannot both read the
     * old list and lose one entry.
     */
    public synchronized void addLog(LogEntity pEntity) {
        List<LogEntity> log = readLog();
        log.add(0, pEntity);
        putString(LOG, mGson.toJson(log));
    }

    /**
     * Читает журнал в фоновом потоке
     */
    public Observable<List<LogEntity>> getLog() {
        return Observable.fromCallable(this::readLog).subscribeOn(Schedulers.io());
    }

    private synchronized List<LogEntity> readLog() {
        // With nothing stored, the default "[]" parses to an empty array. The copy into an
        // ArrayList is needed because Arrays.asList is fixed-size, and add(0, ...) on it would
        // throw.
        return new ArrayList<>(Arrays.asList(mGson.fromJson(getString(LOG, "[]"), LogEntity[].class)));
    }
}
