package standin;

import android.net.IEthernetManager;
import android.net.IpConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the set's ethernet service (Context.ETHERNET_SERVICE), which Robolectric lacks:
 * it keeps each interface's IP configuration and every configuration set, in order. Only the
 * configuration calls are served; the rest answer as IEthernetManager.Default does.
 */
public class EthernetServiceStandIn extends IEthernetManager.Default {

    public final Map<String, List<IpConfiguration>> configurationsSet = new HashMap<>();

    @Override
    public IpConfiguration getConfiguration(String iface) {
        List<IpConfiguration> set = configurationsSet.get(iface);
        return set == null ? new IpConfiguration() : new IpConfiguration(set.get(set.size() - 1));
    }

    @Override
    public void setConfiguration(String iface, IpConfiguration config) {
        configurationsSet.computeIfAbsent(iface, k -> new ArrayList<>()).add(new IpConfiguration(config));
    }
}
