package common;

public final class CompanionHolder {

    public static final CompanionHolder Companion = new CompanionHolder();
}
