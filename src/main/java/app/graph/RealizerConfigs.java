package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs
{

/**
 * Map for addConfig, keyed by interface Class objects.
 */
public Map createMap()
{
    return new HashMap();
}

public void addConfig(String s, Map map)
{
    RealizerConfig realizerconfig = buildConfig(s, map);
    // An existing name is replaced; realizers already holding the old config keep it.
    configs.put(s, realizerconfig);
}

// Returns the part of the named configuration that is registered for the given type.
public Object getByType(String s, Class class1)
{
    RealizerConfig realizerconfig = (RealizerConfig)configs.get(s);
    if (realizerconfig == null)
        return null;
    if (class1 == tz.class)
        return realizerconfig.tzImpl;
    if (class1 == tx.class)
        return realizerconfig.txImpl;
    if (class1 == HE.class)
        return realizerconfig.heImpl;
    if (class1 == OJ.class)
        return realizerconfig.ojImpl;
    if (class1 == Np.class)
        return realizerconfig.npImpl;
    if (class1 == q.class)
        return realizerconfig.qImpl;
    if (class1 == tU.class)
        return realizerconfig.tuImpl;
    if (class1 == Hu.class)
        return realizerconfig.huImpl;
    if (class1 == Id.class)
        return realizerconfig.idImpl;
    if (class1 == tb.class)
        return realizerconfig.tbImpl;
    if (class1 == Im.class)
        return realizerconfig.imImpl;
    if (class1 == E.O.I.o.class)
        return realizerconfig.oImpl;
    if (class1 == iV.class)
        return realizerconfig.ivImpl;
    if (class1 == RealizerInitializer.class)
        return realizerconfig.initializer;
    if (class1 == Os.class)
        return realizerconfig.osImpl;
    if (class1 == td.class)
        return realizerconfig.tdImpl;
    return ( (class1 == H.class) ? (Object) (realizerconfig.hImpl) : null );

}

/**
 * Not stored in configs, so it is absent from getConfigNames.
 */
RealizerConfig getDefaultConfig()
{
    return defaultConfig;
}

RealizerConfig getConfig(String s)
{
    RealizerConfig realizerconfig = (RealizerConfig)configs.get(s);
    // Unlike getByType, an unknown name is an error here, not null.
    if (realizerconfig == null)
        throw new IllegalArgumentException((new StringBuffer()).append("Given configuration for GenericNodeRealizer does not exist: \"").append(s).append("\"").toString());
    else
        return realizerconfig;
}

public void applyConfig(Realizer realizer, String s)
{
    RealizerConfig realizerconfig = getConfig(s);
    // Compared by identity, so reapplying the current config skips initialization and refresh.
    if (realizer.config != realizerconfig)
    {
        realizer.config = realizerconfig;
        realize(realizer);
    }
}

public Set getConfigNames()
{
    return configNames;
}

public void removeConfig(String s)
{
    // Realizers already using this config keep their reference.
    configs.remove(s);
}

static void realize(Realizer realizer)
{
    // The initializer runs before configChanged and refresh, so both see its changes.
    if (realizer.config.initializer != null)
        realizer.config.initializer.initialize(realizer);
    realizer.configChanged();
    realizer.refresh();
}

static void applyNewConfig(Realizer realizer, String s, Map map)
{
    // The built config is not registered under s, so getConfig(s) won't find it.
    realizer.config = buildConfig(s, map);
    realize(realizer);
}

private static RealizerConfig buildConfig(String s, Map map)
{
    RealizerConfig realizerconfig = new RealizerConfig(s);
    // Missing keys leave fields null; a value of the wrong type throws ClassCastException.
    realizerconfig.tzImpl = (tz)map.get(tz.class);
    realizerconfig.txImpl = (tx)map.get(tx.class);
    realizerconfig.heImpl = (HE)map.get(HE.class);
    realizerconfig.ojImpl = (OJ)map.get(OJ.class);
    realizerconfig.npImpl = (Np)map.get(Np.class);
    realizerconfig.qImpl = (q)map.get(q.class);
    realizerconfig.tuImpl = (tU)map.get(tU.class);
    realizerconfig.huImpl = (Hu)map.get(Hu.class);
    realizerconfig.idImpl = (Id)map.get(Id.class);
    realizerconfig.tbImpl = (tb)map.get(tb.class);
    realizerconfig.imImpl = (Im)map.get(Im.class);
    realizerconfig.oImpl = (E.O.I.o)map.get(E.O.I.o.class);
    realizerconfig.ivImpl = (iV)map.get(iV.class);
    realizerconfig.initializer = (RealizerInitializer)map.get(RealizerInitializer.class);
    realizerconfig.osImpl = (Os)map.get(Os.class);
    realizerconfig.tdImpl = (td)map.get(td.class);
    realizerconfig.hImpl = (H)map.get(H.class);
    return realizerconfig;
}

RealizerConfigs()
{
    defaultConfig = new RealizerConfig("DEFAULT");
    configs = new HashMap();
    // A live read-only view: it reflects later adds and removes.
    configNames = Collections.unmodifiableSet(configs.keySet());
}

Map configs;
private final RealizerConfig defaultConfig;
Set configNames;

}
