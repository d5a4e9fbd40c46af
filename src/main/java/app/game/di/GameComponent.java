/*
 * Holds a large set of public provider slots for the game scope and exposes the game session
 * through one of them. The class declares no constructor and no field initializers, so every field
 * starts null and stays null until outside code assigns it. getGameSession is the only member that
 * reads a field, so gameSessionProvider must be set before that method is called. The slots are
 * typed as InstanceProvider, SwitchingProvider, DelegateProvider or SetProvider, plus one
 * GameModule, and whatever assigns them must match those declared types.
 */
package app.game.di;

import inject.DelegateProvider;
import inject.InstanceProvider;
import inject.SetProvider;

import modules.GameModule;

import session.GameSession;

/**
 * Final, so it cannot be subclassed. All of its state is public and mutable, and no member here
 * synchronizes access, so code that assigns slots on one thread and reads them on another must
 * order those steps itself.
 */
public final class GameComponent {

    /**
     * None of these slots is read inside this class except gameSessionProvider. Changing the type
     * or presence of any other slot therefore affects only outside code that assigns or reads it,
     * not getGameSession.
     */
    public InstanceProvider providerUpperA;
    public InstanceProvider providerUpperA0;
    public InstanceProvider providerUpperA1;
    public InstanceProvider providerB;
    public InstanceProvider providerB0;
    public InstanceProvider providerB1;
    public InstanceProvider providerC;
    public InstanceProvider providerC0;
    public InstanceProvider providerC1;
    /**
     * SwitchingProvider slots hold the same-package class whose get() returns one CoreComponent
     * dependency picked by its switchId. Because the field type is SwitchingProvider rather than
     * InstanceProvider, only that class can be assigned here.
     */
    public SwitchingProvider providerUpperD;
    public InstanceProvider providerUpperD0;
    public InstanceProvider providerUpperD1;
    public SwitchingProvider providerUpperE;
    public InstanceProvider providerUpperE0;
    public InstanceProvider providerUpperE1;
    public SwitchingProvider providerUpperF;
    public InstanceProvider providerUpperF0;
    /**
     * A DelegateProvider slot; providerUpperI1, providerL1_2 and providerP1 share this type. These
     * four slots accept only DelegateProvider values, not any other InstanceProvider.
     */
    public DelegateProvider providerUpperF1;
    public InstanceProvider providerG;
    public InstanceProvider providerG0;
    public InstanceProvider providerG1;
    public InstanceProvider providerH;
    public InstanceProvider providerH0;
    public InstanceProvider providerH1;
    public InstanceProvider providerI;
    public InstanceProvider providerI0;
    public DelegateProvider providerUpperI1;
    public InstanceProvider providerJ;
    public InstanceProvider providerJ0;
    public InstanceProvider providerJ1;
    public SwitchingProvider providerUpperK;
    public InstanceProvider providerUpperK0;
    public InstanceProvider providerUpperK1;
    public InstanceProvider providerL;
    public InstanceProvider providerL0;
    public InstanceProvider providerL1;
    public SwitchingProvider providerUpperM;
    public InstanceProvider providerUpperM0;
    public InstanceProvider providerUpperM1;
    public SwitchingProvider providerUpperN;
    public InstanceProvider providerUpperN0;
    public InstanceProvider providerUpperN1;
    public SwitchingProvider providerUpperO;
    public InstanceProvider providerUpperO0;
    /**
     * One of two SetProvider slots, the other being providerE0; both accept only SetProvider
     * values.
     */
    public SetProvider providerUpperO1;
    public SwitchingProvider providerUpperP;
    public InstanceProvider providerUpperP0;
    public InstanceProvider providerUpperP1;
    public InstanceProvider providerUpperQ;
    public InstanceProvider providerUpperQ0;
    public InstanceProvider providerUpperQ1;
    public InstanceProvider providerUpperR;
    public InstanceProvider providerUpperR0;
    public InstanceProvider providerUpperR1;
    public InstanceProvider providerUpperS;
    public InstanceProvider providerUpperS0;
    public InstanceProvider providerUpperS1;
    public InstanceProvider providerUpperT;
    public InstanceProvider providerUpperT0;
    public InstanceProvider providerUpperT1;
    public InstanceProvider providerUpperU;
    public InstanceProvider providerUpperU0;
    public InstanceProvider providerUpperU1;
    public InstanceProvider providerUpperV;
    public InstanceProvider providerUpperV0;
    public InstanceProvider providerUpperV1;
    public InstanceProvider providerUpperW;
    public InstanceProvider providerUpperW0;
    public InstanceProvider providerUpperW1;
    public InstanceProvider providerUpperX;
    public InstanceProvider providerUpperX0;
    public InstanceProvider providerUpperX1;
    public InstanceProvider providerUpperY;
    public InstanceProvider providerUpperY0;
    public InstanceProvider providerUpperY1;
    public InstanceProvider providerUpperZ;
    public InstanceProvider providerUpperZ0;
    public InstanceProvider providerUpperZ1;
    public InstanceProvider providerA;
    public InstanceProvider providerA0;
    public InstanceProvider providerA1;
    public InstanceProvider providerA2;
    public SwitchingProvider providerB_2;
    public InstanceProvider providerB0_2;
    public InstanceProvider providerB1_2;
    public InstanceProvider providerB2;
    public SwitchingProvider providerC_2;
    public InstanceProvider providerC0_2;
    public InstanceProvider providerC1_2;
    public InstanceProvider providerC2;
    public SwitchingProvider providerD_2;
    public InstanceProvider providerD0;
    public InstanceProvider providerD1;
    public InstanceProvider providerD2;
    public InstanceProvider providerE;
    public SetProvider providerE0;
    public InstanceProvider providerE1;
    public InstanceProvider providerE2;
    public InstanceProvider providerF;
    public InstanceProvider providerF0;
    public InstanceProvider providerF1;
    /**
     * The only slot this class reads. It must hold a provider whose get() yields a GameSession,
     * and it may be reassigned at any time because it is neither final nor copied elsewhere in
     * this class.
     */
    public InstanceProvider gameSessionProvider;
    public InstanceProvider providerG_2;
    public InstanceProvider providerG0_2;
    public InstanceProvider providerG1_2;
    public InstanceProvider providerG2;
    public InstanceProvider providerH_2;
    public InstanceProvider providerH0_2;
    public InstanceProvider providerH1_2;
    public InstanceProvider providerI_2;
    public InstanceProvider providerI0_2;
    public InstanceProvider providerI1_2;
    public InstanceProvider providerJ_2;
    public InstanceProvider providerJ0_2;
    public InstanceProvider providerJ1_2;
    public SwitchingProvider providerK_2;
    public InstanceProvider providerK0;
    public InstanceProvider providerK1;
    public InstanceProvider providerL_2;
    public InstanceProvider providerL0_2;
    public DelegateProvider providerL1_2;
    public InstanceProvider providerM;
    public InstanceProvider providerM0;
    public InstanceProvider providerM1;
    public InstanceProvider providerN;
    public InstanceProvider providerN0;
    public InstanceProvider providerN1;
    public SwitchingProvider providerO;
    public InstanceProvider providerO0;
    public InstanceProvider providerO1;
    public InstanceProvider providerP;
    public InstanceProvider providerP0;
    public DelegateProvider providerP1;
    public InstanceProvider providerQ;
    public InstanceProvider providerQ0;
    public InstanceProvider providerQ1;
    public InstanceProvider providerR;
    public InstanceProvider providerR0;
    public InstanceProvider providerR1;
    public InstanceProvider providerS;
    public InstanceProvider providerS0;
    public InstanceProvider providerS1;
    public InstanceProvider providerT;
    public InstanceProvider providerT0;
    public InstanceProvider providerT1;

    /**
     * Unlike its neighbours, this slot holds a GameModule value itself rather than a provider, so
     * nothing here calls get() on it.
     */
    public GameModule providerU;
    public InstanceProvider providerU0;
    public InstanceProvider providerU1;
    public InstanceProvider providerV;
    public InstanceProvider providerV0;
    public InstanceProvider providerV1;
    public SwitchingProvider providerW;
    public InstanceProvider providerW0;
    public InstanceProvider providerW1;
    public InstanceProvider providerX;
    public InstanceProvider providerX0;
    public InstanceProvider providerX1;
    public InstanceProvider providerY;
    public InstanceProvider providerY0;
    public InstanceProvider providerY1;
    public InstanceProvider providerZ;
    public InstanceProvider providerZ0;
    public InstanceProvider providerZ1;

    /**
     * Reads gameSessionProvider on each call and caches nothing, so a later assignment to gameSessionProvider takes
     * effect on the next call. Throws NullPointerException while gameSessionProvider is unset, and
     * ClassCastException if it yields something other than a GameSession. A null result is
     * returned as is.
     */
    public final GameSession getGameSession() {
        return (GameSession) gameSessionProvider.get();
    }
}
