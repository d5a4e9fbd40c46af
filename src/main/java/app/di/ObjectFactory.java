/*
 * Creates a new object on every get() call, with the class and constructor argument chosen by the
 * kind given at construction. Kinds 0 through 25 each map to one setup: a default instance, setup
 * and screen tasks, VariantTask with a fixed argument, time formatting helpers, a range of
 * handlers, an extra task and a primary tool. Any other kind, negative or above 25, yields a
 * SecondaryTool. A wrong kind therefore produces that type instead of failing.
 */
package app.di;

import app.extras.ExtraTask;

import app.handlers.ActionHandler;
import app.handlers.BasicHandler;
import app.handlers.DirectHandler;
import app.handlers.FixedHandler;
import app.handlers.IndexedHandler;
import app.handlers.InputHandler;
import app.handlers.LinkedHandler;
import app.handlers.MappedHandler;
import app.handlers.ModeHandler;
import app.handlers.NamedHandler;
import app.handlers.OptionHandler;
import app.handlers.PlainHandler;
import app.handlers.SelectHandler;

import inject.InstanceFactory;

import app.screens.ScreenTask;

import app.setup.SetupTask;

import app.tools.PrimaryTool;
import app.tools.SecondaryTool;

import app.util.TimeLabel;
import app.util.TimedText;
import app.util.TimestampFormat;

import app.variants.VariantTask;

public final class ObjectFactory implements InstanceFactory {
    /**
     * Fixes which product this factory makes. Each get() still builds a distinct instance, so
     * callers never share state through the factory.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultInstance();
            case 1:
                return new SetupTask();
            case 2:
                return new ScreenTask();
            // Kinds 3 to 7 pass 0, 1, 5, 6 and 7 respectively. The argument is not always the kind
            // itself: kind 3 builds VariantTask(0), while kind 5 builds VariantTask(5).
            case 3:
                return new VariantTask(0);
            case 4:
                return new VariantTask(1);
            case 5:
                return new VariantTask(5);
            case 6:
                return new VariantTask(6);
            case 7:
                return new VariantTask(7);
            case 8:
                return new TimestampFormat();
            case 9:
                return new TimedText();
            case 10:
                return new TimeLabel();
            case 11:
                return new ActionHandler();
            case 12:
                // Handlers with a constructor argument receive the fixed value shown, 1 or 0, not
                // the kind.
                return new IndexedHandler(1);
            case 13:
                return new DirectHandler();
            case 14:
                return new ModeHandler(0);
            case 15:
                return new FixedHandler();
            case 16:
                return new SelectHandler(0);
            case 17:
                return new InputHandler();
            case 18:
                return new BasicHandler();
            case 19:
                return new LinkedHandler();
            case 20:
                return new MappedHandler(1);
            case 21:
                return new NamedHandler();
            case 22:
                return new OptionHandler(0);
            case 23:
                return new PlainHandler();
            case 24:
                return new ExtraTask();
            case 25:
                return new PrimaryTool();
            // Covers every kind outside 0..25.
            default:
                return new SecondaryTool();
        }
    }
}
