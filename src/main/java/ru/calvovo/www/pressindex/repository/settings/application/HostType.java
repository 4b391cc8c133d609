/*
 * Lists the server profiles the settings screen offers. Each factory call builds a new instance
 * that pairs a CONST host-type code with its display name, and the private constructor means no
 * other pairs can be made. Instances have no setters, so a profile never changes after it is
 * built.
 */
package ru.calvovo.www.pressindex.repository.settings.application;

import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.CONST;

/**
 * Профиль серверов: тип, под которым PreferenceRepository хранит его хосты (0 - продакшн,
 * 1 - стейдж, 2 - МВД), и название для экрана настроек
 */
public class HostType {

    private int mType;
    private String mName;

    private HostType(int pType, String pName) {
        mType = pType;
        mName = pName;
    }

    public static HostType getProduction() {
        return new HostType(CONST.HOST_TYPE_PROD, "Продакшн");
    }

    public static HostType getStage() {
        return new HostType(CONST.HOST_TYPE_STAGE, "Стейдж");
    }

    public static HostType getProductionMVD() {
        return new HostType(CONST.HOST_TYPE_MVD, "Продакшн МВД");
    }

    /**
     * Builds a new list of new instances on each call, always in the order production, stage, MVD
     * production, so a caller may change it freely.
     */
    public static List<HostType> generateTypesList() {
        List<HostType> types = new ArrayList<>();
        types.add(getProduction());
        types.add(getStage());
        types.add(getProductionMVD());
        return types;
    }

    public int getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }
}
