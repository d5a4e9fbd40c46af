package app.graph;

import inject.InstanceProvider;

/**
 * The app-wide dependency graph that SwitchedTask.createComponents fills.
 */
public final class AppGraph {
    public InstanceProvider module22;
    public InstanceProvider module23;
    public InstanceProvider module26;
    public InstanceProvider shared;
    public InstanceProvider quad3;
    public InstanceProvider single23;
    public InstanceProvider triple3;
    public InstanceProvider pair29;
    public InstanceProvider single20;
    public InstanceProvider pair27;
    public InstanceProvider single21;
    public InstanceProvider binding0;
    public InstanceProvider trio7;
    public InstanceProvider trio5;
    public InstanceProvider pair28;
    public InstanceProvider providerSet;
    public InstanceProvider root;
}
