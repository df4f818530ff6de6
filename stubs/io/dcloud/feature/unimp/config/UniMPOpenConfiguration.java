// Stand-in for the uni-app mini-program SDK (io.dcloud uni-MP, not served): where a mini program opens and what it is given.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData = new JSONObject();
}
