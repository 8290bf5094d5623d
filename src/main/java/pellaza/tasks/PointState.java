package pellaza.tasks;

public class PointState {
    public boolean enabled;
    public int first;
    public int second;

    public void setSecond(int second){
        this.second = second;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getFirst() {
        return first;
    }

    public PointState(int first, int second, boolean enabled) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSecond() {
        return second;
    }
}
