package com.example.sdk.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the life state of each owner of network requests under the owner's tag. The network
 * adapter calls back only owners that have a state recorded here.
 */
public class GeneraLifeObser {

    private static final Map<String, Integer> lifeStates = new ConcurrentHashMap<>();

    public static void changeLifeState(String owner, int state) {
        lifeStates.put(owner, state);
    }

    public static boolean hasLifeState(String owner) {
        return lifeStates.containsKey(owner);
    }
}
