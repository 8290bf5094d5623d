package pellaza.tasks;

public class PointState {
    public boolean enabled;
    public int tick;
    public int side;

    public void setSide(int side){
        this.side = side;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTick() {
        return tick;
    }

    public PointState(int tick, int side, boolean enabled) {
        this.tick = tick;
        this.side = side;
        this.enabled = enabled;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSide() {
        return side;
    }
}
