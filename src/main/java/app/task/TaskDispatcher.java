/*
 * Single shared dispatcher that builds one CallPayHistoryAdapter from the Settings configuration
 * when INSTANCE is initialized, then passes each task to it.
 */
package app.task;

import core.Configuration;
import core.EnvironmentConfig;
import core.Settings;
import execution.RequestExecutor;

/**
 * Task dispatcher
 *
 */
public enum TaskDispatcher {
    INSTANCE;

    private CallPayHistoryAdapter executor;

    TaskDispatcher() {
        // The executor and environment config are captured once here, so a configuration set later
        // in Settings does not reach this dispatcher.
        Configuration taskEnv = Settings.getConfiguration();
        RequestExecutor executorService = taskEnv.getExecutor();
        EnvironmentConfig environmentConfig = taskEnv.getEnvironmentConfig();
        taskEnv.getCallbacks();
        executor = new CallPayHistoryAdapter(executorService, environmentConfig, null);
    }

    public CallHistoryAdapter execute(Task task) {
        return executor.execute(task);
    }
}
