/*
 * Holds the providers of the app-wide graph in public mutable fields. Each field is null until
 * assigned, so reading one before then gives null.
 */
package app.graph;

import inject.InstanceProvider;

/**
 * The app-wide dependency graph that SwitchedTask.createComponents fills.
 */
public final class AppGraph {
    public InstanceProvider appContextModule;
    public InstanceProvider gameContextModule;
    public InstanceProvider jsonModule;
    public InstanceProvider shared;
    public InstanceProvider textureRegions;
    public InstanceProvider itemTextures;
    public InstanceProvider dropSounds;
    public InstanceProvider fontAssets;
    public InstanceProvider blockTextures;
    public InstanceProvider uiTextures;
    public InstanceProvider blockDamageTextures;
    public InstanceProvider playerTextures;
    public InstanceProvider stepSounds;
    public InstanceProvider touchButtons;
    public InstanceProvider mobTextures;
    public InstanceProvider providerSet;
    public InstanceProvider root;
}
