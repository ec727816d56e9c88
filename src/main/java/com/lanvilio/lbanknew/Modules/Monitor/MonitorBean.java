package com.lanvilio.lbanknew.Modules.Monitor;

import java.io.Serializable;

public class MonitorBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
