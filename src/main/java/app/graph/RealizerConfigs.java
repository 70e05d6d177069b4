/*
 * Keeps named realizer configurations, each built from a map keyed by Class objects whose values
 * fill the config's typed parts. addConfig builds and registers a config, and getConfig and
 * getByType look configs up. applyConfig and applyNewConfig put a config on a realizer and then
 * call realize, which runs the optional initializer before configChanged and refresh. The configs
 * map is the shared state, and configNames is a read-only live view of its keys.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs
{

public Map createMap()
{
    return new HashMap();
}

/**
 * Adding a second config under the same name replaces the first entry, but realizers that already
 * hold the old instance keep it.
 */
public void addConfig(String name, Map map)
{
    RealizerConfig config = buildConfig(name, map);
    configs.put(name, config);
}

// Returns the part of the named configuration that is registered for the given type.
public Object getByType(String name, Class type)
{
    // Types are matched by exact class identity, so a subclass of a listed type returns null, as
    // does an unknown name.
    RealizerConfig config = (RealizerConfig)configs.get(name);
    if (config == null)
        return null;
    if (type == tz.class)
        return config.tzImpl;
    if (type == tx.class)
        return config.txImpl;
    if (type == HE.class)
        return config.heImpl;
    if (type == OJ.class)
        return config.ojImpl;
    if (type == Np.class)
        return config.npImpl;
    if (type == q.class)
        return config.qImpl;
    if (type == tU.class)
        return config.tuImpl;
    if (type == Hu.class)
        return config.huImpl;
    if (type == Id.class)
        return config.idImpl;
    if (type == tb.class)
        return config.tbImpl;
    if (type == Im.class)
        return config.imImpl;
    if (type == E.O.I.o.class)
        return config.oImpl;
    if (type == iV.class)
        return config.ivImpl;
    if (type == RealizerInitializer.class)
        return config.initializer;
    if (type == Os.class)
        return config.osImpl;
    if (type == td.class)
        return config.tdImpl;
    return type == H.class ? config.hImpl : null;

}

/**
 * The default config is not stored in configs, so getConfig("DEFAULT") throws unless a config was
 * added under that name.
 */
RealizerConfig getDefaultConfig()
{
    return defaultConfig;
}

RealizerConfig getConfig(String name)
{
    RealizerConfig config = (RealizerConfig)configs.get(name);
    if (config == null)
        throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
    else
        return config;
}

public void applyConfig(Realizer realizer, String name)
{
    RealizerConfig config = getConfig(name);
    // The check compares instances, so reapplying the current config does nothing, while a name
    // that was re-added since builds a new instance and is realized again.
    if (realizer.config != config)
    {
        realizer.config = config;
        realize(realizer);
    }
}

public Set getConfigNames()
{
    return configNames;
}

/**
 * Realizers that already hold the removed config keep using it.
 */
public void removeConfig(String name)
{
    configs.remove(name);
}

static void realize(Realizer realizer)
{
    if (realizer.config.initializer != null)
        realizer.config.initializer.initialize(realizer);
    realizer.configChanged();
    realizer.refresh();
}

static void applyNewConfig(Realizer realizer, String name, Map map)
{
    // The built config is not registered under name, so getConfig(name) won't find it.
    realizer.config = buildConfig(name, map);
    realize(realizer);
}

/**
 * A key missing from map leaves its field null, and a value of the wrong type throws
 * ClassCastException at its cast.
 */
private static RealizerConfig buildConfig(String name, Map map)
{
    RealizerConfig config = new RealizerConfig(name);
    config.tzImpl = (tz)map.get(tz.class);
    config.txImpl = (tx)map.get(tx.class);
    config.heImpl = (HE)map.get(HE.class);
    config.ojImpl = (OJ)map.get(OJ.class);
    config.npImpl = (Np)map.get(Np.class);
    config.qImpl = (q)map.get(q.class);
    config.tuImpl = (tU)map.get(tU.class);
    config.huImpl = (Hu)map.get(Hu.class);
    config.idImpl = (Id)map.get(Id.class);
    config.tbImpl = (tb)map.get(tb.class);
    config.imImpl = (Im)map.get(Im.class);
    config.oImpl = (E.O.I.o)map.get(E.O.I.o.class);
    config.ivImpl = (iV)map.get(iV.class);
    config.initializer = (RealizerInitializer)map.get(RealizerInitializer.class);
    config.osImpl = (Os)map.get(Os.class);
    config.tdImpl = (td)map.get(td.class);
    config.hImpl = (H)map.get(H.class);
    return config;
}

RealizerConfigs()
{
    defaultConfig = new RealizerConfig("DEFAULT");
    configs = new HashMap();
    // The view tracks later adds and removals because it wraps the live key set.
    configNames = Collections.unmodifiableSet(configs.keySet());
}

Map configs;
private final RealizerConfig defaultConfig;
Set configNames;

}
